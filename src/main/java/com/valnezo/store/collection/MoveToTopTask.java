/*
 * Queued operation that asks the server to move the given items to the top of the user's
 * collection. Once a list is ready, invoke rejects the call while another change is pending (-4),
 * when no list exists (-2) or when the list is empty (1). Otherwise it converts each item's code,
 * sends the codes in a JSON body, and passes the converted pairs and the captured open id to
 * ToppingCallback for the reply.
 */
package com.valnezo.store.collection;

import android.util.Pair;

import com.valnezo.json.wrap.JsonArrayBuilder;
import com.valnezo.json.wrap.JsonWriter;
import com.valnezo.sdk.SdkManager;
import com.valnezo.sdk.visible.DTOutcomeListener;
import com.valnezo.store.session.SessionToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

class MoveToTopTask extends CollectionManager.PendingOperation {
    final CollectionManager manager;
    /**
     * Raw list whose elements must be Pair<CollectionType, String>; any other element fails the
     * cast inside invoke with a ClassCastException.
     */
    final List items;
    final DTOutcomeListener listener;

    MoveToTopTask(CollectionManager manager, DTOutcomeListener listener, List items) {
        this.manager = manager;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        if (listener != null) {
            listener.onFailure(errorCode,
                    "CLS sync failed because of " + errorMsg);
        }
    }

    @Override
    public void invoke() {
        if (manager.modifying) {
            if (listener != null) {
                listener.onFailure(-4, "CLS Concurrent modification not supported.");
            }
            return;
        }
        if (manager.collection == null) {
            if (listener != null) {
                listener.onFailure(-2, "CLS Unknown init error.");
            }
            return;
        }
        // An empty list is rejected with 1 before any request is sent.
        if (manager.collection.size() == 0) {
            if (listener != null) {
                listener.onFailure(1, "Collection seems empty.");
            }
            return;
        }
        ArrayList<Pair <CollectionManager.CollectionType, String>>
                targets = new ArrayList<>(items.size());

        JsonWriter jw = new JsonWriter();
        JsonArrayBuilder codes = new JsonArrayBuilder();

        for (Object obj : items) {
            @SuppressWarnings("unchecked")
            Pair <CollectionManager.CollectionType, String>
                    item = (Pair<CollectionManager.CollectionType, String>) obj;
            // Sticker tokens are decoded, and the decoded code goes into both the request body and
            // the pairs passed on, so both match the codes held in the cached list.
            if (item.first == CollectionManager.CollectionType.STICKER) {
                SessionToken token = SessionToken.decode(item.second);
                targets.add(new Pair<>(item.first, token.content));
                codes.add(token.content);
            } else {
                targets.add(item);
                codes.add(item.second);
            }
        }
        jw.putArrayBuilder("codes", codes);
        // send request
        HashMap<String, String> params = new HashMap<>();
        params.put("third_key", SdkManager.getCurrentUserId());
        params.put("ssl_res", "true");
        // Captured before sending so the reply can be discarded if the account changes meanwhile.
        String oid = manager.openId;
        // Set before the request, so other changes fail with -4 until the callback clears it.
        manager.modifying = true;

        SdkManager.getResourceLoader().postJson("/user/collect/top", params,
                jw.json.toString().getBytes(), JSONObject::getString,
                new ToppingCallback(this, oid, targets));
    }
}
