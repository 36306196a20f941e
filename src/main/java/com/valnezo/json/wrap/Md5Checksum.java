/*
 * Computes a salted MD5 digest: the constructor feeds a fixed salt, update adds content, and
 * getDigest finishes the hash once and caches it. Writer and reader must both use this class so
 * that the same salt precedes the content; matches compares a stored 16-byte digest against the
 * computed one.
 */
package com.valnezo.json.wrap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class Md5Checksum {
    @NonNull
    private final static byte[] SALT = {
            0x00,
            0x00,
            0x00
    };

    /**
     * MessageDigest.digest resets the hash, so the first result is kept here. Repeated getDigest
     * or matches calls return the same bytes, and updates after the first call have no effect on
     * them.
     */
    @Nullable
    private byte[] cachedDigest = null;

    @NonNull
    private final MessageDigest messageDigest;

    public Md5Checksum() throws NoSuchAlgorithmException {
        this.messageDigest = MessageDigest.getInstance("md5");
        this.messageDigest.reset();
        // The salt goes in first, so each digest covers the salt followed by every buffer passed
        // to update, in order.
        this.messageDigest.update(SALT);
    }

    public void update(@NonNull byte[] buffer) {
        this.messageDigest.update(buffer, 0, buffer.length);
    }

    /**
     * Finishes this digest if it is not finished yet, then compares all bytes; an array of a
     * different length never matches.
     */
    public boolean matches(@NonNull byte[] digest) {
        return Arrays.equals(digest, getDigest());
    }

    @Nullable
    public byte[] getDigest() {
        if (this.cachedDigest == null) {
            this.cachedDigest = this.messageDigest.digest();
        }

        return this.cachedDigest;
    }
}
