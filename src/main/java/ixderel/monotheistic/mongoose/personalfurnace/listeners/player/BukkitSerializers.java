/*
 * Teaches a Kryo instance to store an ItemStack as the map its serialize() returns, tagged with
 * the map's class, and to rebuild it with ItemStack.deserialize.
 */
package ixderel.monotheistic.mongoose.personalfurnace.listeners.player;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import java.util.Map;

import org.bukkit.inventory.ItemStack;

/**
 * Kryo serializers for Bukkit types, through Bukkit's own serialize() map.
 */
class BukkitSerializers {

    static void registerSerializer(final Kryo kryo) {
        // A default serializer also covers the server's ItemStack subclasses.
        kryo.addDefaultSerializer(ItemStack.class, new Serializer<ItemStack>() {
            @Override
            public void write(final Kryo kryo, final Output output, final ItemStack itemStack) {
                // The class tag is what lets read rebuild the map, since read is not told its
                // type.
                kryo.writeClassAndObject(output, itemStack.serialize());
            }

            @Override
            @SuppressWarnings("unchecked")
            public ItemStack read(final Kryo kryo, final Input input, final Class<ItemStack> type) {
                // The cast holds because write stores nothing but serialize()'s map.
                return ItemStack.deserialize((Map<String, Object>) kryo.readClassAndObject(input));
            }
        });
    }
}
