package app.theme.api

/**
 * 主题Provider：控制界面文字（标题/描述）。
 */
interface ThemeTextProvider {
    /** 主标题文字 */
    fun getTitle(): String

    /** 描述文字 */
    fun getDescription(): String
}
