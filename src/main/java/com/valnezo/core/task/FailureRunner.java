/*
 * Delivers a stored failure code and message to its ThreadedTask's onFailure; postFailure posts it
 * to the main handler.
 */
package com.valnezo.core.task;

class FailureRunner implements Runnable {
    final ThreadedTask owner;
    final int code;
    final String message;

    FailureRunner(ThreadedTask owner, int code, String message) {
        this.owner = owner;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        owner.onFailure(code, message);
    }
}
