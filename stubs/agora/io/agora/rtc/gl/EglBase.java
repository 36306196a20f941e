// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc.gl.EglBase): only the shared-context handle type.
package io.agora.rtc.gl;

public abstract class EglBase {
    public interface Context {
    }
}
