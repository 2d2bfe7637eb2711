/*
 * A yes/cancel dialog for resetting the game. Confirming resets settings, career data and
 * achievements in that order. Both buttons close the dialog only when leftAction is non-null.
 */
package dormerix.screens;

import dormerix.core.Game;
import dormerix.game.AchievementStore;
import dormerix.game.CareerData;
import dormerix.system.Layout;
import dormerix.system.OptionsScreen;
import dormerix.system.Theme;

// ============================================================
// Confirmation dialog for reset game
// ============================================================
public final class ResetGameConfirm extends ConfirmDialog
{
	public ResetGameConfirm()
	{
		super (Layout.marginX, Layout.marginY, Game.screenWidth - 2 * Layout.marginX, Layout.dialogHeight, false);
		build();
		showTitle = false;

		addLine (Game.textBundle.get (OptionsScreen.language, "TID_SURE_RESETGAME"));
		setButtonImages (Theme.selectButton, Theme.selectPressed, Theme.cancelButton, Theme.cancelPressed);
	}

	public final boolean onCancel()
	{
		// Without a leftAction this returns false and leaves done unset.
		if (leftAction != null)
		{
			done = true;
			return true;
		}
		return false;
	}

	public final boolean onConfirm()
	{
		// The three resets run before the leftAction check, so the data is cleared even when false
		// is returned.
		OptionsScreen.resetSettings();
		CareerData.reset();
		AchievementStore.reset();

		if (leftAction != null)
		{
			done = true;
			return true;
		}
		return false;
	}
}
