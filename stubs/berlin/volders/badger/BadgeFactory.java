// Stand-in for the badge library's BadgeFactory: makes the badge that Badger.sett installs.
package berlin.volders.badger;

public interface BadgeFactory<T extends Badge> {

    T createBadge();
}
