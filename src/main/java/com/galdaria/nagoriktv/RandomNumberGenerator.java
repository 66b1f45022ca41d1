/*
 * Each call returns a new uniformly random int from 0 to 8 inclusive.
 */
package com.galdaria.nagoriktv;

import java.util.Random;

public class RandomNumberGenerator {

    public int RandomGenerator() {
        Random rn = new Random();
        int answer = rn.nextInt(9);
        return answer;
    }
}
