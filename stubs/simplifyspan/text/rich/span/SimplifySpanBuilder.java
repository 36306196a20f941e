// Stand-in for SimplifySpan (cn.iwgang.simplifyspan) under the renamed package the family message
// list imports (text.rich.span): the span builder.
package text.rich.span;

import cn.iwgang.simplifyspan.SimplifySpanBuild;

public class SimplifySpanBuilder extends SimplifySpanBuild {
}
