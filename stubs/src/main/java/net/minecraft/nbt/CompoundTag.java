// Stand-in for Minecraft's CompoundTag (not the real class): typed values by key, deep copies, a binary form.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /** put */
    public Tag m_128365_(String key, Tag tag) { values.put(key, tag); return tag; }
    /** putInt */
    public void m_128405_(String key, int value) { values.put(key, value); }
    /** putDouble */
    public void m_128347_(String key, double value) { values.put(key, value); }
    /** putBoolean */
    public void m_128379_(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }
    /** putString */
    public void m_128359_(String key, String value) { values.put(key, value); }
    /** contains */
    public boolean m_128441_(String key) { return values.containsKey(key); }
    /** remove */
    public void m_128473_(String key) { values.remove(key); }
    /** isEmpty */
    public boolean m_128456_() { return values.isEmpty(); }
    /** getAllKeys */
    public Set<String> m_128431_() { return values.keySet(); }
    /** getInt */
    public int m_128451_(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
    /** getDouble */
    public double m_128459_(String key) { return values.get(key) instanceof Number n ? n.doubleValue() : 0; }
    /** getBoolean */
    public boolean m_128471_(String key) { return m_128451_(key) != 0; }
    /** getString */
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    /** getCompound */
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }

    public ListTag getList(String key) { return values.get(key) instanceof ListTag t ? t : new ListTag(); }
    public Object get(String key) { return values.get(key); }

    /** Puts every entry of other into this one, merging nested compounds. */
    public CompoundTag merge(CompoundTag other) {
        other.values.forEach((key, value) -> {
            if (value instanceof CompoundTag t && values.get(key) instanceof CompoundTag mine) mine.merge(t);
            else values.put(key, value instanceof Tag t ? t.copy() : value);
        });
        return this;
    }

    @Override public CompoundTag copy() { return new CompoundTag().merge(this); }
    @Override public boolean equals(Object o) { return o instanceof CompoundTag t && t.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }
    @Override public String toString() { return values.toString(); }

    public void write(DataOutput out) throws IOException {
        // Writes an entry count first and each key before its type byte, with no end byte, unlike
        // the game's format, which writes type then name for each entry and ends with a zero byte.
        out.writeInt(values.size());
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            out.writeUTF(entry.getKey());
            Object value = entry.getValue();
            if (value instanceof Byte b) { out.writeByte(1); out.writeByte(b); }
            else if (value instanceof Integer i) { out.writeByte(3); out.writeInt(i); }
            else if (value instanceof Float f) { out.writeByte(5); out.writeFloat(f); }
            else if (value instanceof Double d) { out.writeByte(6); out.writeDouble(d); }
            else if (value instanceof String s) { out.writeByte(8); out.writeUTF(s); }
            else if (value instanceof ListTag list) {
                // A list here holds only compounds and carries no element type byte, which the
                // game's list writes before its size.
                out.writeByte(9); out.writeInt(list.size());
                for (CompoundTag tag : list) tag.write(out);
            } else { out.writeByte(10); ((CompoundTag) value).write(out); }
        }
    }

    public static CompoundTag read(DataInput in) throws IOException {
        CompoundTag tag = new CompoundTag();
        for (int n = in.readInt(); n > 0; n--) {
            String key = in.readUTF();
            byte type = in.readByte();
            tag.values.put(key, switch (type) {
                case 1 -> in.readByte();
                case 3 -> in.readInt();
                case 5 -> in.readFloat();
                case 6 -> in.readDouble();
                case 8 -> in.readUTF();
                case 9 -> {
                    ListTag list = new ListTag();
                    for (int i = in.readInt(); i > 0; i--) list.add(read(in));
                    yield list;
                }
                // An unknown type byte is read as a compound here, while the game fails on an
                // unknown tag id.
                default -> read(in);
            });
        }
        return tag;
    }
}
