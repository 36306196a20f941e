/*
 * Contract for objects whose ExpandStatus can be read and replaced.
 */
package com.ctetin.expandabletextviewlibrary.model;

public interface StatusAware {
    void setStatus(com.ctetin.expandabletextviewlibrary.type.ExpandStatus status);

    com.ctetin.expandabletextviewlibrary.type.ExpandStatus getStatus();
}
