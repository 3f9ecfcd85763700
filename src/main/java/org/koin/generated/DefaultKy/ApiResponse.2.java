/*
 * Abstract base for responses that report an integer status code through statusCode().
 */
package org.koin.generated.DefaultKy;

public abstract class ApiResponse {
    
    public ApiResponse(int code) {
        this();
    }

    public ApiResponse() {}

    public abstract int statusCode();
}
