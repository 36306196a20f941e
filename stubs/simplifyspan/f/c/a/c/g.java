// Stand-in for SimplifySpan (cn.iwgang.simplifyspan): the text unit (as g_2) with a colour and a size in sp.
package f.c.a.c;

public class g extends g_2 {

    public g(String text, int textColor, float textSize) {
        super(text, textColor, textSize);
    }
}
