// Stand-in for the outside library's mediation target type, declared for app/core's fragments.
package adapter;

public interface MediationTarget {
}
