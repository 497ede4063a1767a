// Stands in for the ad SDK's big-endian reader over a byte array.
package core;

public class ByteReader {
    public byte[] data;
    private int position;
    private int limit;

    public ByteReader(int limit) {
        data = new byte[limit];
        this.limit = limit;
    }

    public void wrap(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    /** Makes room for {@code length} bytes and rewinds. */
    public void resize(int length) {
        if (data.length < length) {
            data = new byte[length];
        }
        limit = length;
        position = 0;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skip(int count) {
        position += count;
    }

    public int limit() {
        return limit;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readInt() {
        int value = ByteUtil.peekInt(data, position);
        position += 4;
        return value;
    }
}
