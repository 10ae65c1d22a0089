// Stand-in for Minecraft: the client's options.
package net.minecraft.client;

public class Options {
    public boolean f_92063_; // renderDebug
    public boolean f_92062_; // hideGui
    public CameraType cameraType = CameraType.FIRST_PERSON;
    private final OptionInstance<AttackIndicatorStatus> attackIndicator = new OptionInstance<>(AttackIndicatorStatus.CROSSHAIR);

    public CameraType m_92176_() { // getCameraType
        return cameraType;
    }

    public OptionInstance<AttackIndicatorStatus> m_232120_() { // attackIndicator
        return attackIndicator;
    }
}
