/*
 * Queued operation that asks the server to delete the given items from the user's collection. Once
 * a list is ready, invoke rejects the call while another change is pending (-4), when no list
 * exists (-2) or when the list is already empty (1). Otherwise it decodes sticker tokens, sends
 * the codes in a JSON body, and passes the converted pairs and the captured open id to
 * RemoveCollectionCallback, which prunes the cache on success.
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

class RemoveCollectionTask extends CollectionManager.PendingOperation {
    final CollectionManager manager;
    /**
     * Raw list whose elements must be Pair<CollectionType, String>; any other element fails the
     * cast inside invoke.
     */
    final List items;
    final DTOutcomeListener listener;

    RemoveCollectionTask(CollectionManager manager, DTOutcomeListener listener,
                         List items) {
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
        if (manager.collection.size() == 0) {
            if (listener != null) {
                listener.onFailure(1, "Collection is already empty.");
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
            // The decoded sticker code goes into both the body and the pairs, so the cache is
            // pruned with exactly the codes the server was sent.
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
        // Captured before sending so a reply that arrives after an account switch is reported as
        // -3 and not applied.
        String oid = manager.openId;
        // Set before the request, so other changes fail with -4 until the callback clears it.
        manager.modifying = true;

        SdkManager.getResourceLoader().postJson("/user/collect/del", params,
                jw.json.toString().getBytes(), JSONObject::getString,
                new RemoveCollectionCallback(this, oid, targets));
    }
}
