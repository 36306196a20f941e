/*
 * Static helpers that read a ToUserRoom and turn its profile fields into string keys or ids,
 * treating a missing list or object as empty. dispatchTags groups child tag ids by group id and
 * hands each of groups 1, 2 and 3 to the RoomTagSelector singleton, while the other methods each
 * return a new list. Every method dereferences user without a check, so user must not be null.
 */
package com.beltetix.quyouchat.roomaction;

import android.text.TextUtils;

import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.bean.Skill;
import com.beltetix.quyouchat.bean.http.UserChoiceResponse;
import com.beltetix.quyouchat.bean.http.like.ToUserRoomInfoResponse;
import com.beltetix.quyouchat.bean.http.my.TagResponse;
import com.beltetix.quyouchat.util2.ChatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 直接从RoomUser对象中获取数据，容错处理.
 */
public class RoomInfoFormatter {

    /**
     *
     * 按标签分组id（1、2、3）分发各组的子标签id.
     * @param user 用户
     */
    public static void dispatchTags(ToUserRoomInfoResponse.ToUserRoom user) {

        List<TagResponse.Tags> tags = user.getTag();
        if (tags == null) return;

        for (TagResponse.Tags item : tags) {

            // Each group gets a new list, so a selector setter never receives a list shared with
            // another group.
            List<String> tagIds = new ArrayList<>();

            if (item == null) continue;
            List<TagResponse.ChildTag> tempTags = item.getTags();
            if (tempTags != null) {
                for (TagResponse.ChildTag itemTag : tempTags) {
                    // Numeric ids are turned into strings, so 12 becomes "12".
                    tagIds.add(itemTag.getId() + "");
                }
            }

            // Groups with other ids are skipped, and groups absent from the response leave the
            // selector's ids for that group untouched by this call.
            if (item.getId() == 1) {
                RoomTagSelector.getInstance().setFirstGroupTagIds(tagIds);
            } else if (item.getId() == 2) {
                RoomTagSelector.getInstance().setSecondGroupTagIds(tagIds);
            }else if (item.getId() == 3) {
                RoomTagSelector.getInstance().setThirdGroupTagIds(tagIds);
            }

        }

    }

    public static String getIntroText(ToUserRoomInfoResponse.ToUserRoom user) {
        // A null or empty intro falls back to the default string resource.
        return TextUtils.isEmpty(user.getIntro())? ChatUtils.getStringRes(StringResourceIds.default_user_intro) : user.getIntro();
    }


    public static ArrayList<String> getSpeakLangs(ToUserRoomInfoResponse.ToUserRoom user) {
        ArrayList<String> speaks = new ArrayList<>();

        // A null list gives an empty result; otherwise the keys keep the server's order.
        List<UserChoiceResponse.ChoiceItem> list = user.getSpeak_lang();
        if (list != null) {
            for (UserChoiceResponse.ChoiceItem item : list) {
                speaks.add(item.getKey());
            }
        }
        
        return speaks;
    }

    /**
     * 获取国家、城市.
     * @param user 用户
     * @return 国家、城市的key
     */
    public static ArrayList<String> getLocationTags(ToUserRoomInfoResponse.ToUserRoom user) {

        ArrayList<String> locationTags = new ArrayList<>();

        //国家、城市
        ToUserRoomInfoResponse.LiveLocation location = user.getLive_location();
        // Country comes before city, so the list holds 0, 1 or 2 keys; a city without a country
        // gives one entry holding the city key.
        if (location != null) {
            UserChoiceResponse.ChoiceItem country = location.country;
            if (country != null) {
                locationTags.add(country.getKey());
            }

            UserChoiceResponse.ChoiceItem city = location.city;
            if (city != null) {
                locationTags.add(city.getKey());
            }
        }

        return locationTags;
    }

    public static ArrayList<String> getTradeTags(ToUserRoomInfoResponse.ToUserRoom user) {
        ArrayList<String> tradeTags = new ArrayList<>();

        ToUserRoomInfoResponse.Trade trade = user.getTrade();

        if (trade != null) {
            // At most one entry, the trade id converted to a string.
            tradeTags.add(trade.getTrade_id()+"");
        }

        return tradeTags;
    }

    public static ArrayList<String> getSkillTags(ToUserRoomInfoResponse.ToUserRoom user) {
        ArrayList<String> skillTags = new ArrayList<>();

        // A null list gives an empty result; otherwise each skill's key is added in order.
        List<Skill> user_tag = user.getUser_tag();
        if (user_tag != null) {
            for (Skill item : user_tag) {
                skillTags.add(item.getKey());
            }
        }

        return skillTags;
    }

}
