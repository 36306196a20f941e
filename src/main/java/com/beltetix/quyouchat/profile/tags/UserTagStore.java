package com.beltetix.quyouchat.profile.tags;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's current profile tags (where they live, dialects, skills, trade), kept
 * while the profile is edited so the tag pickers start from what is set.
 */
public class UserTagStore {

    private static final UserTagStore INSTANCE = new UserTagStore();

    private List<String> locationTags = new ArrayList<>();
    private List<String> speakLangs = new ArrayList<>();
    private List<String> skillTags = new ArrayList<>();
    private List<String> tradeTags = new ArrayList<>();

    public static UserTagStore getInstance() {
        return INSTANCE;
    }

    private static List<String> copy(List<String> tags) {
        return tags == null ? new ArrayList<>() : new ArrayList<>(tags);
    }

    public List<String> getLocationTags() {
        return locationTags;
    }

    public void setLocationTags(List<String> tags) {
        locationTags = copy(tags);
    }

    public List<String> getSpeakLangs() {
        return speakLangs;
    }

    public void setSpeakLangs(List<String> tags) {
        speakLangs = copy(tags);
    }

    public List<String> getSkillTags() {
        return skillTags;
    }

    public void setSkillTags(List<String> tags) {
        skillTags = copy(tags);
    }

    public List<String> getTradeTags() {
        return tradeTags;
    }

    public void setTradeTags(List<String> tags) {
        tradeTags = copy(tags);
    }
}
