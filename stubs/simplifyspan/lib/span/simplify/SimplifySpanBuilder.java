// Stand-in for SimplifySpan (cn.iwgang.simplifyspan) under the renamed package the pay screen imports
// (lib.span.simplify): the span builder.
package lib.span.simplify;

import cn.iwgang.simplifyspan.SimplifySpanBuild;

public class SimplifySpanBuilder extends SimplifySpanBuild {
}
