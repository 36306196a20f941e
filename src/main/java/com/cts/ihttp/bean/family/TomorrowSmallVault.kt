/*
 * Holds speaker, dayprestige and talkroomnum counts, each beside a target_ counterpart; level and
 * word take Int and String from their defaults.
 */
package com.cts.ihttp.bean.family

class TomorrowSmallVault {
    var next_level:Int=0
    var target_speakers:Int=0
    var speakers:Int=0
    var target_dayprestige:Int=0
    var dayprestige:Int=0
    var target_talkroomnum:Int=0
    var talkroomnum:Int=0
    var level =0
    var word=""
}
