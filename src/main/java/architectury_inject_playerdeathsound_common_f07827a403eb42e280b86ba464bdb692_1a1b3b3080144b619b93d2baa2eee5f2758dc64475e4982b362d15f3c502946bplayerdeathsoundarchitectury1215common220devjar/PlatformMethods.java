/*
 * Reports which mod loader this build targets; getCurrentTarget always returns the fixed string
 * "fabric".
 */
package architectury_inject_playerdeathsound_common_f07827a403eb42e280b86ba464bdb692_1a1b3b3080144b619b93d2baa2eee5f2758dc64475e4982b362d15f3c502946bplayerdeathsoundarchitectury1215common220devjar;

public final class PlatformMethods {

    public static String getCurrentTarget() {
        return "fabric";
    }

}
