/*
 * Converts between hex, Base64 and text, and builds hex digests and random ids. newSessionId
 * relies on md5; md5 and sha1 both pass through one digest routine that writes each digest byte as
 * two lowercase hex digits.
 */
package com.valnezo.a.codec;

import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CodecUtils {
	/**
	 * Reads two hex digits per byte, high digit first, so "1aff" gives {0x1a, 0xff}. Any non-hex
	 * character returns null, and so does an odd length, because reading the missing last digit
	 * throws and is caught.
	 */
	public static byte[] hexToBytes(String s) {
		int length = s.length();
		byte[] data = new byte[length / 2];
		try {
			for (int i = 0; i < length; i += 2) {
				int h1 = Character.digit(s.charAt(i), 16);
				int h2 = Character.digit(s.charAt(i + 1), 16);
				if (h1 == -1 || h2 == -1) {
					return null;
				}
				data[i / 2] = (byte) ((h1 << 4) + h2);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return data;
	}

	/**
	 * Base64转码
	 * 
	 * @return 字符串
	 */
	public static String base64Encode(String input) {
		// Null or empty input gives "" instead of an encoding.
		if (TextUtils.isEmpty(input)) {
			return "";
		}
		// The bytes come from the platform default charset, as in base64Decode.
		return android.util.Base64.encodeToString(input.getBytes(), Base64.NO_WRAP);
	}

	/**
	 * Base64转码
	 * 
	 * @return 字符串
	 */
	public static String base64Decode(String input) {
		return new String(android.util.Base64.decode(input, android.util.Base64.DEFAULT));
	}

	/**
	 * 获得MD5转码
	 * 
	 * @param input
	 *            待转码字符串
	 * @return 转码字符串
	 */
	/**
	 * A new random session id (32 hex digits). With withTime the current time in ms leads it; a
	 * seed, when given, is mixed into the random part.
	 */
	public static String newSessionId(boolean withTime, String seed) {
		// A dashless UUID is 32 hex digits. With a seed, the MD5 of id plus seed replaces it, also
		// 32 digits. If MD5 is unavailable, the unseeded id is kept.
		String id = java.util.UUID.randomUUID().toString().replace("-", "");
		if (seed != null) {
			try {
				id = md5(id + seed);
			} catch (NoSuchAlgorithmException ignored) {
			}
		}
		// The decimal millisecond count is prepended directly, with no separator.
		return withTime ? System.currentTimeMillis() + id : id;
	}

	public static String md5(String input) throws NoSuchAlgorithmException {
		return digest(input, "MD5");
	}
	
	public static String sha1(String input) throws NoSuchAlgorithmException {
		return digest(input, "SHA-1");
	}
	
	private static String digest(String input, String type) throws NoSuchAlgorithmException {
		MessageDigest md = MessageDigest.getInstance(type);
		md.reset();
		md.update(input.getBytes());
		byte[] bytes = md.digest();
		int l = bytes.length;
		// Each digest byte becomes two characters: MD5's 16 bytes give 32 and SHA-1's 20 give 40.
		StringBuilder hexString = new StringBuilder(l << 1);
		for (byte element : bytes) {
			// Masking before the shift keeps the sign out, so byte 0xA5 gives 'a' then '5'.
			hexString.append(Character.forDigit((element & 0xf0) >> 4, 16));
			hexString.append(Character.forDigit(element & 0x0f, 16));
		}
		return hexString.toString();
	}
}
