package dormerix.game;

// An achievement waiting for its popup
final class PendingPopup
{
	int achievementId;
}
