package app.ids;

/**
 * Resource constants of type style (styles), under the names the code uses. Each field takes its
 * value from the R class that the resource link generates, so it always matches the packaged
 * resources; numbers that other constant classes hold are kept by build/stable-ids.txt.
 */
public final class StyleRes {

    public static final int AnimBottom = com.beltetix.quyouchat.R.style.AnimBottom;
}
