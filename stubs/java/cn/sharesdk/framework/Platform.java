/*
 * Stand-in for the ShareSDK (MobSDK) Platform, which no registry serves: the share target that
 * the ThirdShare stand-in hands to OnShareStatusListener. The project's listeners read nothing
 * from it; its name shows in logs.
 */
package cn.sharesdk.framework;

public class Platform {
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
