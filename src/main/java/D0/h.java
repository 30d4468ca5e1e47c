/*
 * Computes a damped spring's position and velocity after a time step, using the closed-form
 * solution that matches the damping ratio b: overdamped above 1, critical at exactly 1, else
 * underdamped. The first call to a requires the final position i to be set, derives the roots f
 * and g or the damped frequency h from a and b, and then sets c. Those derived values are computed
 * only while c is false, so changing a or b afterwards needs c cleared. Each call writes its
 * result into one reused f_2.
 */
package D0;

public final class h {
    public double d;
    public double e;
    public double f;
    public double g;
    public double h;
    /**
     * Natural frequency sqrt(1500), about 38.73; the default damping ratio 0.5 selects the
     * underdamped branch.
     */
    public double a = Math.sqrt(1500.0d);
    public double b = 0.5d;
    public boolean c = false;
    public double i;
    public final f_2 j;

    public h() {
        // Double.MAX_VALUE marks the final position as unset; a throws until it is replaced.
        this.i = Double.MAX_VALUE;
        this.j = new f_2(0);
    }

    public h(float finalPosition) {
        this.j = new f_2(0);
        this.i = finalPosition;
    }

    // Advances the spring from the given position and velocity by the elapsed milliseconds
    public final f_2 a(double lastPosition, double lastVelocity, long timeElapsed) {
        if (!this.c) {
            if (this.i == Double.MAX_VALUE) {
                throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
            }
            double ratio = this.b;
            if (ratio > 1.0d) {
                double frequency = this.a;
                // Overdamped roots -ζω ± ω√(ζ²−1); for example ζ=2 and ω=1 give f ≈ -0.268 and g ≈
                // -3.732.
                this.f = (Math.sqrt((ratio * ratio) - 1.0d) * frequency) + ((-ratio) * frequency);
                this.g = ((-ratio) * frequency) - (Math.sqrt((ratio * ratio) - 1.0d) * frequency);
            } else if (ratio >= 0.0d && ratio < 1.0d) {
                // Damped frequency ω√(1−ζ²); with the defaults, 38.73 * 0.866 gives about 33.54.
                this.h = Math.sqrt(1.0d - (ratio * ratio)) * this.a;
            }
            this.c = true;
        }
        double seconds = timeElapsed / 1000.0d;
        // The motion is solved relative to the final position, so it decays toward zero, and i is
        // added back afterwards.
        double displacement = lastPosition - this.i;
        double ratio = this.b;
        double position;
        double velocity;
        if (ratio > 1.0d) {
            double rootMinus = this.g;
            // Chosen so that the two coefficients sum to the displacement and their rates sum to
            // lastVelocity at time zero.
            double coeffPlus = ((rootMinus * displacement) - lastVelocity) / (rootMinus - this.f);
            double coeffMinus = displacement - coeffPlus;
            double minusTerm = Math.pow(2.718281828459045d, rootMinus * seconds) * coeffMinus;
            position = (Math.pow(2.718281828459045d, this.f * seconds) * coeffPlus) + minusTerm;
            double minusRate = Math.pow(2.718281828459045d, rootMinus * seconds) * (coeffMinus * rootMinus);
            velocity = (Math.pow(2.718281828459045d, this.f * seconds) * (coeffPlus * this.f)) + minusRate;
        } else if (ratio == 1.0d) {
            double frequency = this.a;
            // Critically damped form (x0 + (v0 + ωx0)t)e^(−ωt).
            double coeffB = (frequency * displacement) + lastVelocity;
            double coeffSum = (coeffB * seconds) + displacement;
            position = Math.pow(2.718281828459045d, (-frequency) * seconds) * coeffSum;
            double decayed = Math.pow(2.718281828459045d, (-frequency) * seconds) * coeffSum;
            double negFrequency = -frequency;
            velocity = (Math.pow(2.718281828459045d, negFrequency * seconds) * coeffB) + (decayed * negFrequency);
        } else {
            // This branch handles every ratio below 1 and relies on h having been cached during
            // the first call.
            double inverseOmega = 1.0d / this.h;
            double frequency = this.a;
            double sinCoeff = ((ratio * frequency * displacement) + lastVelocity) * inverseOmega;
            double decay = Math.pow(2.718281828459045d, (-ratio) * frequency * seconds);
            double cosTerm = Math.cos(this.h * seconds) * displacement;
            position = ((Math.sin(this.h * seconds) * sinCoeff) + cosTerm) * decay;
            double sinRate = Math.sin(this.h * seconds) * ((-this.h) * displacement);
            velocity = (((Math.cos(this.h * seconds) * (sinCoeff * this.h)) + sinRate) * decay) + ((-frequency) * position * ratio);
        }
        float newPosition = (float) (position + this.i);
        // The same f_2 comes back on every call, so callers must copy its fields before calling
        // again.
        f_2 state = this.j;
        state.a = newPosition;
        state.b = (float) velocity;
        return state;
    }
}
