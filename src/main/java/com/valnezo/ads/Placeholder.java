/*
 * An empty package-private class with no members.
 */
package com.valnezo.ads;

class Placeholder {
}
