// Stands in for the platform services' "services not available" exception.
package services;

public class ServicesException extends Exception {
}
