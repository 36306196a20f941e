package com.valnezo.net.auth;

/**
 * This class is just a placeholder.
 */
class Placeholder {
}
