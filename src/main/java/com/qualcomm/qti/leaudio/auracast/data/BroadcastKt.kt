package com.qualcomm.qti.leaudio.auracast.data
