/*
 * Carries a list of SkillGirlBean entries as response data. Each entry holds a user's uid,
 * nickname, appface, age and skill text, plus a boolean select that setSelect can flip.
 */
package com.beltetix.quyouchat.bean;

import com.mt.http.net.HttpBaseResponse;
import java.util.List;

public class SkillGirlResponse extends HttpBaseResponse {
    /**
     * Stored and returned by reference, not copied; null until setData is called.
     */
    private List<SkillGirlBean> data;

    public List<SkillGirlBean> getData() {
        return data;
    }

    public void setData(List<SkillGirlBean> data) {
        this.data = data;
    }

    public static class SkillGirlBean {
        private int uid;
        private String nickname;
        private String appface;
        private int age;
        private String skill;
        /**
         * False for every new bean and changed only through setSelect, so a freshly built entry
         * starts unselected.
         */
        private boolean select;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAppface() {
            return appface;
        }

        public void setAppface(String appface) {
            this.appface = appface;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getSkill() {
            return skill;
        }

        public void setSkill(String skill) {
            this.skill = skill;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
