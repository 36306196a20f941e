package com.beltetix.quyouchat.bqmm;

/**
 * Holds one int fixed at construction and returns it through getValue.
 */
public class Result {

    private int value;

    public Result(int errno, int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
