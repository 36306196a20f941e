/*
 * Reads single bytes and little-endian 16-bit values from streams, writes shorts in the same byte
 * order, reads a whole stream as text and closes resources quietly. Callers pass in scratch arrays
 * of at least two bytes for the short read.
 */
package com.valnezo.a.codec;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * 流处理的工具类
 */
public class StreamUtils {
  public static int readByte(InputStream in, byte[] arr) throws IOException {
    if (in.read(arr, 0, 1) == 1) {
      return arr[0] & 0xFF;
    } else {
      throw new IOException("Insufficient read!");
    }
  }

  /**
   * Byte order is little-endian, so {0x34, 0x12} gives 0x1234. A short read, including end of
   * stream, throws instead of returning a partial value.
   */
  public static int readShort(InputStream in, byte[] arr) throws IOException {
    if (in.read(arr, 0, 2) == 2) {
      return ((arr[1] & 0xFF) << 8) | (arr[0] & 0xFF);
    } else {
      throw new IOException("Insufficient read!");
    }
  }

  public static void writeShort(OutputStream out, short s) throws IOException {
	  // The low byte is written first, matching readShort.
	  out.write((byte) s);
	  out.write((byte) (s >> 8));
  }
  
	public static String readText(InputStream in) throws IOException {
		StringBuilder sb = new StringBuilder();
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));

		String line;
		try {
			// readLine drops line terminators, so lines are joined with no separator. The finally
			// block closes the reader, and with it the stream, even when reading fails.
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} finally {
			reader.close();
		}
		return sb.toString();
	}

	public static void closeQuietly(Closeable in) {
		if (in == null) {
			return;
		}
		try {
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
