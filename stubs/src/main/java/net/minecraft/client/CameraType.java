// Stand-in for Minecraft: the camera's perspective.
package net.minecraft.client;

public enum CameraType {
    FIRST_PERSON, THIRD_PERSON_BACK;

    public boolean m_90612_() { // isFirstPerson
        return this == FIRST_PERSON;
    }
}
