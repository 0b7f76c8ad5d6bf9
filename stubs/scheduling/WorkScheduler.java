// Stand-in for datatransport's WorkScheduler (schedules uploads for a transport context).
package scheduling;

public interface WorkScheduler {
}
