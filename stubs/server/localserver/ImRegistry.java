/*
 * Stand-in for the app's own backend (see LocalServer): what it registers with the IM host
 * (LocalIm), as the real backend does with its IM server, so that the SDK answers names, avatars
 * and teams: each user it creates or edits (nickname, appface and, in the extension, the
 * FamilyNimUser fields the chat reads that the backend keeps) and each family's team (tid, name,
 * appface).
 */
package localserver;

import com.netease.nimlib.local.LocalIm;

import java.util.Map;

final class ImRegistry {

    private ImRegistry() {
    }

    /** Registers the uid as the backend knows it now: its profile, else its account, else its family member record. */
    static void user(String uid) {
        Map<String, Object> known = ProfileRoutes.profiles().get(uid);
        if (known == null) {
            known = LoginRoutes.accounts().get("uid:" + uid);
        }
        Map<String, Object> family = FamilyRoutes.familyOf(uid);
        if (known == null && family != null) {
            known = FamilyRoutes.members(family).get(uid);
        }
        if (known == null) {
            return;
        }
        String extension = new com.google.gson.Gson().toJson(LocalServer.map("sex", known.get("sex")));
        LocalIm.get().registerUser(uid, String.valueOf(known.get("nickname")), String.valueOf(known.get("appface")), extension);
    }

    /** Registers the family's team: its tid, name and avatar. */
    static void team(Map<String, Object> family) {
        LocalIm.get().registerTeam(String.valueOf(family.get("tid")), String.valueOf(family.get("name")),
                String.valueOf(family.get("appface")), null);
    }
}
