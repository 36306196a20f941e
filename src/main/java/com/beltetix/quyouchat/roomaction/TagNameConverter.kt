/*
 * Maps skill and child-tag lists to plain lists of their names, in the same order. A null input
 * gives an empty list instead of null.
 */
package com.beltetix.quyouchat.roomaction

import com.beltetix.quyouchat.bean.Skill
import com.beltetix.quyouchat.bean.http.my.TagResponse

class TagNameConverter  {




    companion object {



         /**
          * Returns a new mutable list each time, so callers never share the result.
          */
         fun getSkillNames(ssList: List<Skill>?): List<String> {
            val skillNames: MutableList<String> = ArrayList()
            if (ssList != null) {
                for (skill in ssList) {
                    skillNames.add(skill.name)
                }
            }
            return skillNames
        }


       fun getChildTagNames(ctList: List<TagResponse.ChildTag>?): List<String> {
            val tagNames: MutableList<String> = ArrayList()
            if (ctList != null) {
                for (childTag in ctList) {
                    tagNames.add(childTag.name)
                }
            }
            return tagNames
        }
    }






}
