/*
 * Queued operation that only pushes the current list to all listeners once a list is ready; sync
 * failures are ignored.
 */
package com.valnezo.store.collection;

class RefreshTask extends CollectionManager.PendingOperation {
    final CollectionManager manager;

    RefreshTask(CollectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // no op
    }

    @Override
    public void invoke() {
        manager.notifyListeners();
    }
}
