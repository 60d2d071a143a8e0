// Stand-in for Minecraft's FriendlyByteBuf: bytes written at one end and read at the other.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private int readerIndex;

    public void writeInt(int value) { bytes.putInt(value); }

    public int readInt() {
        if (readerIndex + 4 > bytes.position()) throw new IndexOutOfBoundsException("Nothing left to read");
        int value = bytes.getInt(readerIndex);
        readerIndex += 4;
        return value;
    }

    public int readableBytes() { return bytes.position() - readerIndex; }
}
