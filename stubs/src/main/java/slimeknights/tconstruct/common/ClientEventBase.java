// Stand-in for Tinkers': the base of client event classes.
package slimeknights.tconstruct.common;

public abstract class ClientEventBase {
}
