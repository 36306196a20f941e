/*
 * Integer codes the parser matches against a push message's "type" field; each notice subclass
 * passes its own code to FamilyMessage.
 */
package family.push

interface MessageTypes {
    companion object TypeCodes {
        val topCode = 2000
        val emptyCode: Int = 2005
        val groupCode: Int = 2006
        val uidCode: Int = 2007
        val noticeCode: Int = 2008
        val userJoinCode: Int = 2009
        val giftCode: Int = 2010
        val giftEffectCode: Int = 2011
        val redBagRainCode: Int = 2012
    }
}
