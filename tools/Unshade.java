/*
 * Copies a jar entry by entry, rewriting constant-pool strings in each .class file so names under
 * org/jetbrains/kotlin/com/intellij/ become com/intellij/. Other entries pass through unchanged.
 */
import java.io.*;
import java.util.zip.*;

/** Makes the kotlin-android-extensions jar, built for kotlin-compiler-embeddable, load in the unshaded
 *  compiler: only constant-pool strings change. Usage: java Unshade.java in.jar out.jar */
public class Unshade {
  public static void main(String[] a) throws Exception {
    File in = new File(a[0]), out = new File(a[1]);
    // Up-to-date check: an output at least as new as the input is kept. A missing output reports
    // 0, so the work proceeds.
    if (out.lastModified() >= in.lastModified()) return;
    try (ZipInputStream zin = new ZipInputStream(new FileInputStream(in));
         ZipOutputStream zout = new ZipOutputStream(new FileOutputStream(out))) {
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        byte[] b = zin.readAllBytes();
        // A fresh entry carrying only the name lets the stream recompute size and checksum once
        // the strings change length.
        zout.putNextEntry(new ZipEntry(e.getName()));
        zout.write(e.getName().endsWith(".class") ? rewrite(b) : b);
      }
    }
  }

  static byte[] rewrite(byte[] b) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bos);
    // Copies the magic number and version, eight bytes, as one long.
    out.writeLong(in.readLong());
    int n = in.readUnsignedShort();
    out.writeShort(n);
    // Pool slots run from 1 to n-1, and each tag fixes how many bytes follow it.
    for (int i = 1; i < n; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        // readUTF and writeUTF use the class file's length-prefixed modified UTF-8, so a shorter
        // string re-encodes correctly.
        case 1: out.writeUTF(in.readUTF().replace("org/jetbrains/kotlin/com/intellij/", "com/intellij/")
            .replace("org.jetbrains.kotlin.com.intellij.", "com.intellij.")); break;
        case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
        case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
        // Long and double entries occupy two slots, so i skips one.
        case 5: case 6: out.writeLong(in.readLong()); i++; break;
        default: out.writeInt(in.readInt());
      }
    }
    // No pool indices change, so everything after the pool is copied verbatim.
    in.transferTo(out);
    out.flush();
    return bos.toByteArray();
  }
}
