/*
 * Builds bottom option pickers for height, weight, annual income and relationship status. Each
 * builder method makes a string list, chooses a starting index from the caller's current value,
 * configures an OptionsPickerBuilder with a title and that index, and then sets the list on the
 * built picker. Height and weight map a value to an index by subtracting the range start, while
 * income and relationship status take the stored value as a list index directly, with -1 meaning
 * unset.
 */
package com.beltetix.quyouchat.picker

import android.content.Context
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

/**
 * 选择器数据类 - 定义各种选择器的默认数据
 */
class PickerData {
    
    companion object PickerFactory {
        /**
         * A list position is the value createIncomePicker accepts as currIncome, so reordering
         * these entries changes how stored values map to labels.
         */
        private val incomeRanges = listOf(
            "5万以下", "5~10万", "10~20万", "20~50万", "50~100万", "100万以上"
        )
        
        private val relationStatusOptions = listOf(
            "单身", "热恋中", "已婚", "离异", "丧偶", "保密"
        )

        /**
         * Lists 61 entries, 140 to 200 cm. A height of 175 gives index 35, while an unset or
         * out-of-range height keeps the default index 25, which is 165 cm.
         */
        fun createHeightPicker(context: Context, currHeight: Int, l: OnOptionsSelectListener): OptionsPickerView<String> {
            val containers = mutableListOf<String>()
            var index = 25
            for (i in 140..200) {
                if (i == currHeight) {
                    index = i - 140
                }
                containers.add("${i}cm")
            }
            val dialog = OptionsPickerBuilder(context, l)
            dialog.setTitleText("身高")
            // The starting selection is given to the builder before build, and the options list is
            // set on the built picker afterwards.
            dialog.setSelectOptions(index)
            val picker = dialog.build()
            picker.setPicker(containers)

            return picker
        }

        /**
         * Lists 86 entries, 35 to 120 kg. A weight of 60 gives index 25, while an unset or
         * out-of-range weight keeps the default index 15, which is 50 kg.
         */
        fun createWeightPicker(context: Context, currWeight: Int, l: OnOptionsSelectListener): OptionsPickerView<String> {
            val containers = mutableListOf<String>()
            var index = 15
            for (i in 35..120) {
                if (i == currWeight) {
                    index = i - 35
                }
                containers.add("${i}kg")
            }

            val dialog = OptionsPickerBuilder(context, l)
            dialog.setTitleText("体重")
            dialog.setSelectOptions(index)
            val picker = dialog.build()
            picker.setPicker(containers)

            return picker
        }
        /**
         * currIncome is used as an index into incomeRanges without a range check, so callers pass
         * 0 to 5 or -1, and -1 starts on index 1.
         */
        fun createIncomePicker(
            context: Context,
            currIncome: Int,
            l: OnOptionsSelectListener
        ): OptionsPickerView<String> {

            val dialog = OptionsPickerBuilder(context, l)
            dialog.setTitleText("年收入")
            dialog.setSelectOptions(
                if (currIncome == -1){
                    1
                }else{
                    currIncome
                }
            )
            val picker = dialog.build()
            picker.setPicker(getIncomeRanges())

            return picker
        }

        /**
         * currEmotionStatus indexes relationStatusOptions directly, and -1 starts on index 0, the
         * first option.
         */
        fun createEmotionPicker(
            context: Context,
            currEmotionStatus: Int,
            l: OnOptionsSelectListener
        ): OptionsPickerView<String> {

            val dialog = OptionsPickerBuilder(context, l)
            dialog.setTitleText("情感状态")
            dialog.setSelectOptions(if (currEmotionStatus == -1) 0 else currEmotionStatus)
            val picker = dialog.build()
            picker.setPicker(getRelationStatusOptions())

            return picker
        }
        
        /**
         * 获取婚恋状态选项
         */
        fun getRelationStatusOptions(): List<String> {
            // Returns the shared list held by the companion, not a new list.
            return relationStatusOptions
        }
        
        /**
         * 获取收入范围选项
         */
        fun getIncomeRanges(): List<String> {
            // Returns the shared list held by the companion, not a new list.
            return incomeRanges
        }

    }
}
