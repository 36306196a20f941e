/*
 * Subclasses ImageIcon without adding members, giving honor icons their own type.
 */
package com.cts.ihttp.bean.family

import com.cts.ihttp.bean.common.ImageIcon

class FamilyChatUserHonor : ImageIcon(){
}
