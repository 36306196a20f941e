/*
 * Declares a package-private class with no fields, methods or constructors.
 */
package com.valnezo.core.task;

class EmptyHolder {
}
