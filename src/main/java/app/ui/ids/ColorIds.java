package app.ui.ids;

/**
 * Resource constants of type color (colours), under the names the code uses. Each field takes its
 * value from the R class that the resource link generates, so it always matches the packaged
 * resources; numbers that other constant classes hold are kept by build/stable-ids.txt.
 */
public final class ColorIds {

    public static final int black_light_333333 = com.beltetix.quyouchat.R.color.black_light_333333;
    public static final int white = com.beltetix.quyouchat.R.color.white;
    public static final int white_80 = com.beltetix.quyouchat.R.color.white_80;
}
