// Stand-in for Mantle: the key held while a tooltip is shown.
package slimeknights.mantle.client;

public enum TooltipKey { NORMAL, SHIFT, CONTROL, ALT }
