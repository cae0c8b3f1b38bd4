/*
 * Hands out a new SimplePlatform on each call, typed as Platform.
 */
package lkp.platform;

import lkp.base.Platform;

public class PlatformFactory
{
	public static Platform createDefaultPlatform()
	{
		return new SimplePlatform();
	}
}
