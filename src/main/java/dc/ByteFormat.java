package dc;

/** A byte as two lower-case hex digits. */
public final class ByteFormat {
    private ByteFormat() {
    }

    public static String format(byte value) {
        return String.format("%02x", value & 0xff);
    }
}
