// Stand-in for Fresco's ProgressiveJpegConfig (obfuscated g.n.i.g.e_2): a(scan) gives the quality of a
// progressive scan, b(scan) the next scan worth decoding.
package g.n.i.g;

import g.n.i.i.h_2;

public interface e_2 {
    h_2 a(int scanNumber);

    int b(int scanNumber);
}
