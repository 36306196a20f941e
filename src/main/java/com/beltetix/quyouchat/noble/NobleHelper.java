/*
 * Maps an integer noble level to display data for live rooms: titles, message backgrounds, barrage
 * bubbles and text colors, several icon families, and threshold checks on the level. Levels 1 to 8
 * are the ranked tiers. For any other level the lookups return an empty string, 0 or the plain
 * people style. A static stack of NobleSource objects, shared by all callers, records where a
 * noble flow was entered: pushSource adds one, peekSource reads the latest and popSource removes
 * it. When the stack is empty, both readers return a default source instead.
 */
package com.beltetix.quyouchat.noble;

import android.graphics.Color;
import android.text.TextUtils;

import com.beltetix.quyouchat.DrawableResources;

import java.util.Stack;

public class NobleHelper {

    /**
     * Identifies the context a noble action came from, as a source name and an id; the default
     * source used on an empty stack reports "default" and an empty id.
     */
    public interface NobleSource {
        String getSource();

        String getSourceId();
    }

    /**
     * Returns a title for levels 1 to 8 in ascending rank, and an empty string for 0, negatives or
     * anything above 8, so sentences built from it lose the title word for such levels.
     */
    public static String getNobleTitle(int level) {
        switch (level) {
            case 1:
                return "骑士";
            case 2:
                return "勋爵";
            case 3:
                return "子爵";
            case 4:
                return "伯爵";
            case 5:
                return "侯爵";
            case 6:
                return "公爵";
            case 7:
                return "国王";
            case 8:
                return "帝皇";
            default:
                return "";
        }
    }

    /**
     * Any positive level counts, including values above 8 that the lookup methods do not
     * recognize.
     */
    public static boolean isNobleLevel(int level) {
        return level > 0;
    }

    /** A user's mystery flag: 1 is a mystery person (name hidden), 0 a normal user. */
    public static boolean isMystery(int mystery) {
        return mystery == 1;
    }

    public static boolean isKnightLevel(int level) {
        return level == 1;
    }

    public static boolean isEmperorLevel(int level) {
        return level == 8;
    }

    /**
     * The OrAbove checks have no upper bound, so a level such as 9 also passes; 5 and up matches
     * the marquis-and-higher resources.
     */
    public static boolean isMarquisOrAbove(int level) {
        return level >= 5;
    }

    public static boolean isLordOrAbove(int level) {
        return level >= 2;
    }

    public static boolean isCountOrAbove(int level) {
        return level >= 4;
    }

    /**
     * Only levels 5 to 8 get their own message background; 0 to 4 and every other value share the
     * people shape.
     */
    public static int getLiveMsgBackground(int level) {
        if (level == 5) {
            return DrawableResources.shape_live_msg_marquis;
        } else if (level == 6) {
            return DrawableResources.shape_live_msg_duke;
        } else if (level == 7) {
            return DrawableResources.shape_live_msg_king;
        } else if (level == 8) {
            return DrawableResources.shape_live_msg_emperor;
        } else {
            return DrawableResources.shape_live_msg_people;
        }
    }

    /**
     * Gives tier bubbles for levels 4 to 8; lower levels, 1 to 3 included, fall through to the
     * people bubble, which getBarrageBubbleByLevel avoids by handling 1 to 3 itself.
     */
    public static int getLiveBarrageBubble(int level) {
        if (level == 8) {
            return DrawableResources.shape_live_barrage_emperor;
        } else if (level == 7) {
            return DrawableResources.shape_live_barrage_king;
        } else if (level == 6) {
            return DrawableResources.shape_live_barrage_duke;
        } else if (level == 5) {
            return DrawableResources.shape_live_barrage_marquis;
        } else if (level == 4) {
            return DrawableResources.shape_live_barrage_count;
        } else {
            return DrawableResources.shape_live_barrage_people;
        }
    }

    // Levels without a fixed color use the given color string, or gray when it is empty
    public static int getBarrageTextColor(int level, String color, boolean isLocal) {
        // Messages not marked local take 0xFFFFC566 whatever the level, the same color that levels
        // 7 and 8 get locally.
        if (!isLocal) {
            return 0xFFFFC566;
        }
        switch (level) {
            case 3:
            case 4:
                return 0xFF36FFC2;
            case 5:
            case 6:
                return 0xFF5DB0FF;
            case 7:
            case 8:
                return 0xFFFFC566;
            // Example: local level 2 with "#3366FF" parses to 0xFF3366FF. Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse, and that exception reaches
            // the caller.
            default:
                return TextUtils.isEmpty(color) ? 0xFFC0C0C0 : Color.parseColor(color);
        }
    }

    /**
     * Covers every positive tier: 1 to 3 here and 4 to 8 through getLiveBarrageBubble; level 0 or
     * values above 8 end on the people bubble.
     */
    public static int getBarrageBubbleByLevel(int level) {
        if (level == 1) {
            return DrawableResources.shape_live_barrage_knight;
        } else if (level == 2) {
            return DrawableResources.shape_live_barrage_lord;
        } else if (level == 3) {
            return DrawableResources.shape_live_barrage_viscount;
        }
        return getLiveBarrageBubble(level);
    }

    /**
     * Static, so one stack is shared by every caller for the life of the process; entries come
     * back in last-in, first-out order, so a nested flow's source hides its parent's until popped.
     */
    private static Stack<NobleSource> sourceStack = new Stack<>();

    public static void pushSource(NobleSource source) {
        sourceStack.push(source);
    }

    // Returns the top source without removing it, or a default source when the stack is empty
    public static NobleSource peekSource() {
        // The last element of a Stack is its top, the same entry Stack.peek would return; each
        // empty-stack call builds a new default instance, so two defaults are never the same
        // object.
        if (sourceStack.size() > 0) {
            return sourceStack.get(sourceStack.size() - 1);
        } else {
            return new NobleSource() {
                @Override
                public String getSource() {
                    return "default";
                }

                @Override
                public String getSourceId() {
                    return "";
                }
            };
        }
    }

    /**
     * Checks size first because Stack.pop throws EmptyStackException on an empty stack; here an
     * unmatched pop instead returns a fresh default source and leaves the stack empty.
     */
    public static NobleSource popSource() {
        if (sourceStack.size() == 0) {
            return new NobleSource() {
                @Override
                public String getSource() {
                    return "default";
                }

                @Override
                public String getSourceId() {
                    return "";
                }
            };
        } else {
            return sourceStack.pop();
        }
    }

    /**
     * Returns 0 for levels outside 1 to 8, which is not a valid drawable id; NobleTipsDialog
     * passes this result straight to ImageView.setImageResource.
     */
    public static int getNobleIcon(int level) {
        switch (level) {
            case 1:
                return DrawableResources.icon_noble_knight;
            case 2:
                return DrawableResources.icon_noble_lord;
            case 3:
                return DrawableResources.icon_noble_viscount;
            case 4:
                return DrawableResources.icon_noble_count;
            case 5:
                return DrawableResources.icon_noble_marquis;
            case 6:
                return DrawableResources.icon_noble_duke;
            case 7:
                return DrawableResources.icon_noble_king;
            case 8:
                return DrawableResources.icon_noble_emperor;

            default:
                return 0;
        }
    }

    /**
     * Same 1 to 8 mapping and 0 fallback as getNobleIcon, but over the medal drawables; the family
     * and space variants below follow the identical pattern.
     */
    public static int getNobleMedalIcon(int level) {
        switch (level) {
            case 1:
                return DrawableResources.icon_noble_medal_knight;
            case 2:
                return DrawableResources.icon_noble_medal_lord;
            case 3:
                return DrawableResources.icon_noble_medal_viscount;
            case 4:
                return DrawableResources.icon_noble_medal_count;
            case 5:
                return DrawableResources.icon_noble_medal_marquis;
            case 6:
                return DrawableResources.icon_noble_medal_duke;
            case 7:
                return DrawableResources.icon_noble_medal_king;
            case 8:
                return DrawableResources.icon_noble_medal_emperor;

            default:
                return 0;
        }
    }

    public static int getNobleMedalFamilyIcon(int level) {
        switch (level) {
            case 1:
                return DrawableResources.icon_noble_medal_family_knight;
            case 2:
                return DrawableResources.icon_noble_medal_family_lord;
            case 3:
                return DrawableResources.icon_noble_medal_family_viscount;
            case 4:
                return DrawableResources.icon_noble_medal_family_count;
            case 5:
                return DrawableResources.icon_noble_medal_family_marquis;
            case 6:
                return DrawableResources.icon_noble_medal_family_duke;
            case 7:
                return DrawableResources.icon_noble_medal_family_king;
            case 8:
                return DrawableResources.icon_noble_medal_family_emperor;

            default:
                return 0;
        }
    }

    public static int getNobleMedalSpaceIcon(int level) {
        switch (level) {
            case 1:
                return DrawableResources.icon_noble_medal_space_knight;
            case 2:
                return DrawableResources.icon_noble_medal_space_lord;
            case 3:
                return DrawableResources.icon_noble_medal_space_viscount;
            case 4:
                return DrawableResources.icon_noble_medal_space_count;
            case 5:
                return DrawableResources.icon_noble_medal_space_marquis;
            case 6:
                return DrawableResources.icon_noble_medal_space_duke;
            case 7:
                return DrawableResources.icon_noble_medal_space_king;
            case 8:
                return DrawableResources.icon_noble_medal_space_emperor;

            default:
                return 0;
        }
    }

    /**
     * Uses the icon_family_noble_card drawables, while getNobleCardIconSmall maps the same levels
     * to the icon_noble_card set.
     */
    public static int getNobleCardIcon(int level) {
        switch (level) {
            case 1:
                return DrawableResources.icon_family_noble_card_knight;
            case 2:
                return DrawableResources.icon_family_noble_card_lord;
            case 3:
                return DrawableResources.icon_family_noble_card_viscount;
            case 4:
                return DrawableResources.icon_family_noble_card_count;
            case 5:
                return DrawableResources.icon_family_noble_card_marquis;
            case 6:
                return DrawableResources.icon_family_noble_card_duke;
            case 7:
                return DrawableResources.icon_family_noble_card_king;
            case 8:
                return DrawableResources.icon_family_noble_card_emperor;

            default:
                return 0;
        }
    }

    public static int getNobleCardIconSmall(int level) {
        switch (level) {
            case 1:
                return DrawableResources.icon_noble_card_knight;
            case 2:
                return DrawableResources.icon_noble_card_lord;
            case 3:
                return DrawableResources.icon_noble_card_viscount;
            case 4:
                return DrawableResources.icon_noble_card_count;
            case 5:
                return DrawableResources.icon_noble_card_marquis;
            case 6:
                return DrawableResources.icon_noble_card_duke;
            case 7:
                return DrawableResources.icon_noble_card_king;
            case 8:
                return DrawableResources.icon_noble_card_emperor;

            default:
                return 0;
        }
    }
}
